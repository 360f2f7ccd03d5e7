package it.galsania.guitartools;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
