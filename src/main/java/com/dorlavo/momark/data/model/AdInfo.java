/*
 * Holds one ad's display data as mutable properties that ResponseParser fills from a JSON
 * response: title, layout, footer, HTML, link key and target, SMS body, texts, type, GIF flag and
 * duration. Nothing is validated; each setter stores its argument as given, and the texts list is
 * kept by reference.
 */
package com.dorlavo.momark.data.model;

import java.util.List;

public final class AdInfo implements Cloneable {
	private int duration;
	private int type;
	private String title;
	private String jumpUrl;
	private String link;
	private String layout;
	private List texts;
	private String html;
	private String smsBody;
	private boolean gif;
	private String linkTarget;
	private String footer;

	public AdInfo() {
		// Duration starts at 1. ResponseParser overwrites it with the response's "z" on success,
		// or with 4 when the server reports an error.
		this.duration = 1;
	}

	public static int defaultCount() {
		return 0;
	}

	public static void notifyDismissed() {
	}

	public static void notifyShown() {
	}

	public final List getTexts() {
		return this.texts;
	}

	/**
	 * parseTextPic passes a two-element list whose index 0 and 1 hold the "a" and "b" texts of the
	 * response's "a" object.
	 */
	public final void setTexts(List texts) {
		this.texts = texts;
	}

	public final int getType() {
		return this.type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final String getLink() {
		return this.link;
	}

	/**
	 * Holds the link key letter from "v". The parser uses it to pick which response key fills
	 * linkTarget, and for "l" also smsBody.
	 */
	public final void setLink(String link) {
		this.link = link;
	}

	public final int getDuration() {
		return this.duration;
	}

	public final void setDuration(int duration) {
		this.duration = duration;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getLayout() {
		return this.layout;
	}

	public final void setLayout(String layout) {
		this.layout = layout;
	}

	public final boolean isGif() {
		return this.gif;
	}

	public final void setGif(boolean gif) {
		this.gif = gif;
	}

	public final String getSmsBody() {
		return this.smsBody;
	}

	public final void setSmsBody(String smsBody) {
		this.smsBody = smsBody;
	}

	public final String getJumpUrl() {
		return this.jumpUrl;
	}

	public final void setJumpUrl(String jumpUrl) {
		this.jumpUrl = jumpUrl;
	}

	public final String getHtml() {
		return this.html;
	}

	public final void setHtml(String html) {
		this.html = html;
	}

	public final String getLinkTarget() {
		return this.linkTarget;
	}

	public final void setLinkTarget(String linkTarget) {
		this.linkTarget = linkTarget;
	}

	public final String getFooter() {
		return this.footer;
	}

	public final void setFooter(String footer) {
		this.footer = footer;
	}

	/**
	 * Shallow copy: the clone shares the same texts list with the original. Changing that list
	 * through one is seen by the other.
	 */
	@Override
	public final Object clone() {
		AdInfo copy = null;
		try {
			copy = (AdInfo) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return copy;
	}
}
