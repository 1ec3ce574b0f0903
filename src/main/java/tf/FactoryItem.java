package tf;

/**
 * An entry of a filter list (steel mill, kind, product name, texture, spec): an id and the name
 * shown.
 */
public interface FactoryItem {

    String getId();

    String getName();
}
