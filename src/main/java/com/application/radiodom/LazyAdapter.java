/*
 * Binds a list of mix maps to rows that show a title, a description and an image fetched from the
 * mix's image URL. Each URL is downloaded at most once, on its own thread, into a synchronized map
 * shared by all rows. The row's ImageView is tagged with its URL, so a late download only lands on
 * a row that still shows that mix.
 */
package com.application.radiodom;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LazyAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	// Images déjà téléchargées, par URL
	private Map<String, Bitmap> images = Collections.synchronizedMap(new HashMap<String, Bitmap>());

	public LazyAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
		this.activity = activity;
		this.data = data;
	}

	public int getCount() {
		return data.size();
	}

	// Le HashMap de la ligne (le clic le récupère par getItemAtPosition)
	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (vi == null)
			vi = LayoutInflater.from(activity).inflate(R.layout.affichageitem, parent, false);
		HashMap<String, String> mix = data.get(position);
		((TextView) vi.findViewById(R.id.titre)).setText(mix.get(CopyOfRadioMixNew.KEY_TITRE));
		((TextView) vi.findViewById(R.id.description)).setText(mix.get(CopyOfRadioMixNew.KEY_DESCRIPTION));
		final ImageView image = vi.findViewById(R.id.img);
		final String url = mix.get(CopyOfRadioMixNew.KEY_IMAGE);
		image.setTag(url);
		// Shows the cached bitmap, or null while loading, which also clears a picture left behind
		// by a recycled row.
		image.setImageBitmap(images.get(url));
		if (!images.containsKey(url) && url.length() > 0) {
			// On charge l'image une seule fois, hors du thread UI
			images.put(url, null);
			// getView runs on the UI thread, so the check and the null placeholder above cannot
			// interleave, and a second call for the same URL starts no second thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					Bitmap bitmap = null;
					try {
						InputStream in = new URL(url).openStream();
						bitmap = BitmapFactory.decodeStream(in);
						in.close();
					} catch (Exception ex) {
						System.out.println("Image failed " + ex);
					}
					images.put(url, bitmap);
					final Bitmap loaded = bitmap;
					// Views may only be touched on the UI thread, hence the post.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// La ligne a pu être recyclée pour un autre mix
							if (url.equals(image.getTag())) image.setImageBitmap(loaded);
						}
					});
				}
			}).start();
		}
		return vi;
	}
}
