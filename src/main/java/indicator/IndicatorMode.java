package indicator;

/**
 * How a tab strip marks the selected tab: a line under it, or a block behind it.
 */
public enum IndicatorMode {
    LINE,
    BLOCK
}
