/*
 * Builds photo albums from the device's external image store and hands them to callers. init must
 * run first to set the ContentResolver. getBucketListToItem then refills bucketMap from a query of
 * JPEG and PNG images and returns its values. getItemListForBucket reads from that same map.
 * Besides one album per media-store bucket id, a latest-photos album keyed by upToDateBucketId
 * collects the kept images and is sorted with ComparatorDate.
 */
package com.pack.homeaccess.android.photoalbumshow;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.Media;
import android.text.TextUtils;

import com.caltezo.utils.SDCardUtil;
import com.caltezo.utils.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PhotoAlbumShowHelper {

	/**
	 * Key under which the latest-photos album is stored in bucketMap.
	 */
	public static String upToDateBucketId = "UP_TO_DATE_BUCKET_ID";

	private Context context;

	private ContentResolver content_resolver;

	/**
	 * Maps bucket id to album; cleared and refilled on each getBucketListToItem call, so
	 * getItemListForBucket sees the result of the last build.
	 */
	private HashMap<String, PhotoAlbumShowBucketBO> bucketMap = new HashMap<String, PhotoAlbumShowBucketBO>();

	private PhotoAlbumShowBucketBO upToDateBucketBo;

	/**
	 * Cap on the latest-photos list; at Integer.MAX_VALUE no list size can exceed it, so the whole
	 * list is kept.
	 */
	private int upToDateBucketNum = Integer.MAX_VALUE;

	public void init(Context context) {
		this.context = context;
		this.content_resolver = context.getContentResolver();
	}

	/**
	 * Requeries the media store on every call; the returned order follows HashMap iteration, which
	 * is unspecified.
	 */
	public List<PhotoAlbumShowBucketBO> getBucketListToItem() {
		buildImagesBucketList();
		List<PhotoAlbumShowBucketBO> bucketList = new ArrayList<PhotoAlbumShowBucketBO>();
		Iterator iter = bucketMap.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			PhotoAlbumShowBucketBO bo = (PhotoAlbumShowBucketBO) entry.getValue();// 单个相册
			bucketList.add(bo);
		}
		return bucketList;
	}

	/**
	 * 构造相册
	 */
	private void buildImagesBucketList() {
		bucketMap.clear();

		String columns[] = new String[] { Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME, Media.DATA, Media.DATE_MODIFIED };
		// content:// style URI for the "primary" external storage volume
		Cursor cur = content_resolver.query(Images.Media.EXTERNAL_CONTENT_URI, columns, Images.Media.MIME_TYPE + "=? or " + Images.Media.MIME_TYPE + "=?",
				new String[] { "image/jpeg", "image/png" }, Images.Media.DATE_MODIFIED + " ASC");

		PhotoAlbumShowBucketBO nowBucketBo;

		// moveToFirst fails on an empty result, so no album is built and only the close and
		// latest-album steps run.
		if (cur != null && cur.moveToFirst()) {
			int indexBucketId = cur.getColumnIndexOrThrow(Images.Media.BUCKET_ID);
			int indexBucketDisplayName = cur.getColumnIndexOrThrow(Images.Media.BUCKET_DISPLAY_NAME);
			int indexData = cur.getColumnIndexOrThrow(Images.Media.DATA);
			int indexDateModified = cur.getColumnIndexOrThrow(Images.Media.DATE_MODIFIED);
			do {
				String bucketId = cur.getString(indexBucketId);
				String bucketDisplayName = cur.getString(indexBucketDisplayName);
				String data = cur.getString(indexData);

				// Rows whose path SDCardUtil.isPathExist rejects are skipped entirely and count
				// toward no album.
				if (SDCardUtil.isPathExist(data)) {
					long dateModified = cur.getLong(indexDateModified);

					nowBucketBo = bucketMap.get(bucketId);// 单个相册
					if (nowBucketBo == null) {
						nowBucketBo = new PhotoAlbumShowBucketBO();
						bucketMap.put(bucketId, nowBucketBo);
						nowBucketBo.bucketId = bucketId;
						nowBucketBo.bucketName = bucketDisplayName;
						nowBucketBo.imageList = new ArrayList<PhotoAlbumShowItemBO>();
						// Camera is matched by exact, case-sensitive display name.
						if (bucketDisplayName != null && bucketDisplayName.equals("Camera")) {
							nowBucketBo.priority = 1;
						}
					}
					nowBucketBo.count += 1;
					// Rows arrive in ascending DATE_MODIFIED order, so these end as the path and
					// date of the album's most recently modified image, which the adapter shows as
					// its thumbnail.
					nowBucketBo.bucketPath = data;
					nowBucketBo.date = dateModified;
					PhotoAlbumShowItemBO itemBo = new PhotoAlbumShowItemBO();
					itemBo.imagePath = data;
					itemBo.date = dateModified;
					// The item starts selected when its path equals a string in Bimp.drr.
					for (String tempImage : Bimp.drr) {
						if (tempImage.equals(data)) {
							itemBo.isSelected = true;
							break;
						}
					}
					nowBucketBo.imageList.add(itemBo);

					if (upToDateBucketBo == null) {
						upToDateBucketBo = new PhotoAlbumShowBucketBO();
						upToDateBucketBo.bucketId = upToDateBucketId;
						upToDateBucketBo.bucketName = "最新照片";
						upToDateBucketBo.imageList = new ArrayList<PhotoAlbumShowItemBO>();
						upToDateBucketBo.priority = 2;
						upToDateBucketBo.isSelected = true;
					}
					upToDateBucketBo.bucketPath = data;
					upToDateBucketBo.date = dateModified;
					// The same itemBo instance goes into both lists, so a change to isSelected on
					// one shows in the other.
					upToDateBucketBo.imageList.add(itemBo);
				}
			} while (cur.moveToNext());
		}
		if (cur != null) {
			cur.close();
		}
		bulidUpToDateBucketList();
	}

	/**
	 * Acts only when the latest album has images; a sort failure is logged, Util.gc is called on
	 * an Error, and the list is kept as it stands.
	 */
	private void bulidUpToDateBucketList() {
		try {
			if (upToDateBucketBo != null && upToDateBucketBo.imageList != null && upToDateBucketBo.imageList.size() > 0) {
				try {
					ComparatorDate comparator = new ComparatorDate();
					Collections.sort(upToDateBucketBo.imageList, comparator);
				} catch (Exception e) {
					e.printStackTrace();
				} catch (Error e) {
					e.printStackTrace();
					Util.gc();
				}
				if (upToDateBucketBo.imageList.size() > upToDateBucketNum) {
					// subList returns a view backed by the original list, and count is set to
					// match the kept size.
					upToDateBucketBo.imageList = upToDateBucketBo.imageList.subList(0, upToDateBucketNum);
					upToDateBucketBo.count = upToDateBucketNum;
				} else {
					upToDateBucketBo.imageList = upToDateBucketBo.imageList.subList(0, upToDateBucketBo.imageList.size());
					upToDateBucketBo.count = upToDateBucketBo.imageList.size();
				}
				// Put into the map here, after the loop, so the latest album joins only when it
				// holds images.
				bucketMap.put(upToDateBucketId, upToDateBucketBo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null for an empty id or an id absent from the last build; otherwise returns the
	 * album's own list, not a copy.
	 */
	public List<PhotoAlbumShowItemBO> getItemListForBucket(String bucketId) {
		if (TextUtils.isEmpty(bucketId)) {
			return null;
		}
		PhotoAlbumShowBucketBO nowBucketBo = bucketMap.get(bucketId);
		if (nowBucketBo != null) {
			return nowBucketBo.imageList;
		}
		return null;
	}

}
