/*
 * Reuses the image-URL rows of HighlightAdapter unchanged, under its own type.
 */
package com.renvonia.module.ecbase.adapter;

public class TeamAdapter extends HighlightAdapter {
}
