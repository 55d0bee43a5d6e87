/*
 * Hands out list rows that all inflate the same select-bar layout. It also defines ViewResLoader,
 * which attaches itself to a row view as a tag so that static calls can find it later and ask it
 * to load resources. Callers get a loader with safeGenerate, which reuses an attached loader or
 * builds a new one, and then call loadResource on the view.
 */
package com.pritefen.live.ui.select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public class BaseSelectAdapter extends AbstractAdapter<Object> {

	public BaseSelectAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		final View contentView;
		// only a view tagged with the "" constant itself is reused
		if (view == null || view.getTag() != "") {
			contentView = null;
		} else {
			contentView = view;
		}
		return contentView != null ? contentView : createView(viewGroup.getContext());
	}

	private View createView(final Context context) {
		// The layout is inflated with a null parent, so the list's layout params are not applied
		// at inflation.
		View view = LayoutInflater.from(context).inflate(R.layout.view_selectbar,null);
		return view;
	}

	/**
	 * Holds its view weakly, while the view holds this loader through the R.id.list_item tag that
	 * the constructor sets.
	 */
	protected abstract static class ViewResLoader extends WeakReference<View> {
		protected ViewResLoader(View itemView) {
			super(itemView);
			itemView.setTag(R.id.list_item, this);
		}

		public interface Generator {
			ViewResLoader generate(View view);
		}

		protected abstract void onLoadResource(int adapter_fresh_time);

		public static void loadResource(View view, int adapter_fresh_time) {
			ViewResLoader resLoader = getResLoader(view);
			if (resLoader != null) {
				resLoader.onLoadResource(adapter_fresh_time);
			}
		}

		private static ViewResLoader getResLoader(View view) {
			if (view != null) {
				final Object tag = view.getTag(R.id.list_item);
				if (tag instanceof ViewResLoader) {
					return (ViewResLoader) tag;
				}
			}
			return null;
		}

		public static ViewResLoader safeGenerate(View view, Generator generator) {
			final ViewResLoader res = getResLoader(view);
			// Reuses an attached loader, so the generator runs only for views that have none.
			return res == null ? generator.generate(view) : res;
		}
	}
}
