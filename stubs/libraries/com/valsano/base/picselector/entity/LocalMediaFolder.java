// Stand-in for the picture selector kept in the app's base module (from PictureSelector 2.x),
// which is missing from the tree. Android's own picker shows no folders, so this has no members.
package com.valsano.base.picselector.entity;

public class LocalMediaFolder {
}
