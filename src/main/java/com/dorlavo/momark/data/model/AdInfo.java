package com.dorlavo.momark.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain ad record filled in by ResponseParser. Nothing is validated; strings stay null until a
 * parser sets them.
 */
public final class AdInfo implements Cloneable {
	private int duration;
	private int type;
	private String title;
	private String jumpUrl;
	private String link;
	private String imageUrl;
	private List images;
	private String description;
	private String thumbUrl;
	private boolean clickable;
	private String buttonText;
	private String footer;

	/**
	 * Duration starts at 1. The ad parsers overwrite it with the server's "z" value, or with 4
	 * when the server reports an error.
	 */
	public AdInfo() {
		int i = 1;
		this.duration = i;
		// the list is created but not kept; images stays null until set
		new ArrayList();
	}

	/**
	 * Always 0; takes no input and reads no state.
	 */
	public static int defaultCount() {
		return 0;
	}

	/**
	 * Empty hook, so calls from the parsers have no effect.
	 */
	public static void notifyDismissed() {
	}

	public static void notifyShown() {
	}

	public final List getImages() {
		return this.images;
	}

	public final void setImages(List paramList) {
		this.images = paramList;
	}

	public final int getType() {
		return this.type;
	}

	public final void setType(int paramInt) {
		this.type = paramInt;
	}

	public final String getLink() {
		return this.link;
	}

	public final void setLink(String paramString) {
		this.link = paramString;
	}

	public final int getDuration() {
		return this.duration;
	}

	public final void setDuration(int paramInt) {
		this.duration = paramInt;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String paramString) {
		this.title = paramString;
	}

	public final String getImageUrl() {
		return this.imageUrl;
	}

	public final void setImageUrl(String paramString) {
		this.imageUrl = paramString;
	}

	public final boolean isClickable() {
		return this.clickable;
	}

	public final void setClickable(boolean paramBoolean) {
		this.clickable = paramBoolean;
	}

	public final String getThumbUrl() {
		return this.thumbUrl;
	}

	public final void setThumbUrl(String paramString) {
		this.thumbUrl = paramString;
	}

	public final String getJumpUrl() {
		return this.jumpUrl;
	}

	public final void setJumpUrl(String paramString) {
		this.jumpUrl = paramString;
	}

	public final String getDescription() {
		return this.description;
	}

	public final void setDescription(String paramString) {
		this.description = paramString;
	}

	public final String getButtonText() {
		return this.buttonText;
	}

	public final void setButtonText(String paramString) {
		this.buttonText = paramString;
	}

	public final String getFooter() {
		return this.footer;
	}

	public final void setFooter(String paramString) {
		this.footer = paramString;
	}

	/**
	 * Shallow copy: the clone shares the same images list with the original. Changing that list
	 * through one is seen by the other.
	 */
	@Override
	public final Object clone() {
		AdInfo localAdInfo = null;
		try {
			localAdInfo = (AdInfo) super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
			localCloneNotSupportedException.printStackTrace();
		}
		return localAdInfo;
	}
}
