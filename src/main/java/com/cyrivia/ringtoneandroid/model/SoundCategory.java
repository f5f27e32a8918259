/*
 * The abstract contract the category lists read through. numberOfSounds is a String, not a count,
 * and setCollectionFree takes no argument, so through this type a collection can be unlocked but
 * never locked again.
 */
package com.cyrivia.ringtoneandroid.model;

/**
 * A category of sounds shown in one list: ringtones, classical music or bird sounds. Java getters,
 * so Kotlin callers read categoryName, numberOfSounds and linkImageCate as properties.
 */
public abstract class SoundCategory {

  public abstract String getCategoryName();

  public abstract String getNumberOfSounds();

  public abstract String getLinkImageCate();

  public abstract boolean isSoundCollectionFree();

  public abstract boolean isSoundCollectionUnlocked();

  public abstract void setCollectionFree();
}
