/*
 * Feeds a list view of albums. Each row shows a bucket's thumbnail from bucketPath, its name, its
 * count with a 张 suffix, and a check mark when isSelected is set. Rows are recycled through a
 * ViewHolder stored as the view tag. A click passes the row position to the hosting
 * PhotoAlbumShowActivity.
 */
package com.pack.homeaccess.android.photoalbumshow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pack.homeaccess.android.R;

import java.util.List;

/**
 * 相册列表对应的Adapter
 */
public class PhotoAlbumShowPwAdapter extends BaseAdapter {
	private Context context;

	/**
	 * Held by reference, not copied; changes to it appear only after the adapter is told to
	 * refresh.
	 */
	private List<PhotoAlbumShowBucketBO> list;

	public PhotoAlbumShowPwAdapter(Context context, List<PhotoAlbumShowBucketBO> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		PhotoAlbumShowBucketBO bucketBo = list.get(position);
		// Views are inflated and looked up once; a recycled view gets its holder back from its
		// tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.photo_album_show_pw_list_item, null);

			viewHolder.album_dir_iv = convertView.findViewById(R.id.album_dir_iv);
			viewHolder.album_dir_name_tv = convertView.findViewById(R.id.album_dir_name_tv);
			viewHolder.album_dir_count_tv = convertView.findViewById(R.id.album_dir_count_tv);
			viewHolder.album_dir_choose_iv = convertView.findViewById(R.id.album_dir_choose_iv);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		if (bucketBo != null) {

			// context must be a PhotoAlbumShowActivity or the cast throws on click; the listener
			// is set on each bind so position matches the row now shown.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					((PhotoAlbumShowActivity) context).selectAlbum(position);

				}
			});

			// No load is started for an empty or null bucketPath.
			if (!TextUtils.isEmpty(bucketBo.bucketPath)) {
				ImageLoader.getInstance(3, ImageLoader.Type.LIFO).loadImage(bucketBo.bucketPath, viewHolder.album_dir_iv);
			}

			viewHolder.album_dir_name_tv.setText(bucketBo.bucketName);
			viewHolder.album_dir_count_tv.setText(bucketBo.count + "张");

			// GONE rather than INVISIBLE, so an unselected row leaves no space for the mark.
			if (bucketBo.isSelected) {
				viewHolder.album_dir_choose_iv.setVisibility(View.VISIBLE);
			} else {
				viewHolder.album_dir_choose_iv.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	static class ViewHolder {
		public ImageView album_dir_iv;

		public TextView album_dir_name_tv;

		public TextView album_dir_count_tv;

		public ImageView album_dir_choose_iv;
	}

}
