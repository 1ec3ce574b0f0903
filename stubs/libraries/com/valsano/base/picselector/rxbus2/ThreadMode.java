// Stand-in for the picture selector kept in the app's base module (from PictureSelector 2.x),
// which is missing from the tree.
package com.valsano.base.picselector.rxbus2;

/**
 * The thread an event handler runs on.
 */
public enum ThreadMode {
    CURRENT_THREAD
}
