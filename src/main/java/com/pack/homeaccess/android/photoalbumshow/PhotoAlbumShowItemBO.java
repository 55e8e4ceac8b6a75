/*
 * Serializable record holding an image path, a long date, an int flag and a selection state.
 */
package com.pack.homeaccess.android.photoalbumshow;

import java.io.Serializable;

public class PhotoAlbumShowItemBO implements Serializable{

	private static final long serialVersionUID = 7856046298482029524L;

	public String imagePath;

	public long date;

	public int isPhotograph;

	public boolean isSelected;
}
