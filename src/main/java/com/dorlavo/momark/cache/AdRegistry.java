package com.dorlavo.momark.cache;

import android.widget.TextView;

import com.dorlavo.momark.util.AdImageHolder;
import com.dorlavo.momark.view.view.AdActivityHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Process-wide map from id to the builder that drives that id's name, progress bar and text.
 */
public class AdRegistry {

	private static AdRegistry instance = null;

	public Map tasks = new HashMap();

	private AdTypeUrl callback = new AdTypeUrl(this);

	AdActivityHost owner;

	private AdRegistry() {

	}

	public static AdRegistry getInstance() {
		if (instance == null) {
			synchronized (AdRegistry.class) {
				if (instance == null) {
					instance = new AdRegistry();
				}
			}
		}
		return instance;
	}

	/**
	 * Registering an id again replaces its builder, so the returned count only grows for new ids.
	 * The owner is the most recent caller, until the last fetch ends.
	 */
	public final int register(AdActivityHost owner, String id,
			AdImageHolder name, ProgressView progress, TextView text) {
		this.owner = owner;
		AdUrlBuilder builder = new AdUrlBuilder(id, name, progress, text);
		builder.setCallback(callback);
		tasks.put(id, builder);
		return tasks.size();
	}

	/**
	 * Drops a finished fetch; with the last one the registry lets go of its owner's screen.
	 */
	final void remove(String id) {
		tasks.remove(id);
		if (tasks.isEmpty())
			owner = null;
	}

	/**
	 * Full scan of the keys; true if any key equals for_id.
	 */
	public final boolean hasTask(String for_id) {
		boolean returnValue = false;
		Iterator iterator = tasks.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry entry = (Entry) iterator.next();
			String id = (String) entry.getKey();
			if (id.equals(for_id))
				returnValue = true;
		}
		return returnValue;
	}

	/**
	 * A fresh list in HashMap iteration order, which is not registration order.
	 */
	public final List getTaskNames() {
		List names = new ArrayList();
		Iterator iterator = tasks.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry entry = (Entry) iterator.next();
			names.add((String) entry.getKey());
		}
		return names;
	}

	public final int size() {
		return tasks.size();
	}

}
