package com.pririra.util;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import app.launcher.RotatingTextTimer;

/**
 * 文字列のリストを順に表示するテキストビュー.
 * start() でタイマーを動かし、タイマー終了時に次の項目を表示します。
 */
public class PririraTextView extends TextView {

	/** 次の項目を表示するまでの時間(ミリ秒) */
	private static final long ROTATE_MILLIS = 3000;

	private static final long TICK_MILLIS = 1000;

	private final List<String> items;

	private int index = 0;

	private RotatingTextTimer timer = null;

	public PririraTextView(Context context, List<String> items) {
		super(context);
		this.items = items;
		invalidate();
	}

	public void start() {
		stop();
		timer = new RotatingTextTimer(this, ROTATE_MILLIS, TICK_MILLIS, this);
		timer.start();
	}

	public void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/** 最初の項目に戻す */
	public void refresh() {
		index = 0;
		invalidate();
	}

	/** 現在の項目を表示する(RotatingTextTimer は invalidate のみ呼ぶ) */
	@Override
	public void invalidate() {
		super.invalidate();
		// TextView's constructor invalidates before the items are set.
		if (items == null || index < 0 || index >= items.size()) {
			return;
		}
		String item = items.get(index);
		if (!item.contentEquals(getText())) {
			setText(item);
		}
	}

	public static void advanceIndex(PririraTextView view) {
		view.index++;
	}

	public static int getIndex(PririraTextView view) {
		return view.index;
	}

	public static void setIndex(PririraTextView view, int index) {
		view.index = index;
	}

	public static List<String> getItems(PririraTextView view) {
		return view.items;
	}
}
