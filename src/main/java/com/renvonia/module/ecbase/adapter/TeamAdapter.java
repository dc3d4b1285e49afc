package com.renvonia.module.ecbase.adapter;

/** Team photos: the same image cells as the highlight. */
public class TeamAdapter extends HighlightAdapter {
}
