package app.config2;

import h1.e_2;

/**
 * The class body is empty; only the annotation above it is declared here.
 */
@e_2
public class EmptyMarker {
}
