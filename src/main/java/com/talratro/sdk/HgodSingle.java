/*
 * Static single-player entry points built on Hgod. Purchase, login and background login are posted
 * to sApiHandler and handed to plugin modules fetched by name through v.a(null).a(...), so these
 * methods return before that work runs. The sound, exit and more-games calls branch on the
 * operator string from e.a().p(), and the login target and cooperate check use the channel string
 * from e.a().n().
 */
package com.talratro.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.hlib.sdk.lib.internal.e;
import com.hlib.sdk.plugin.AbstractCooperate;
import com.hlib.sdk.plugin.interfaces.modelinterface.a;
import com.hlib.sdk.plugin.interfaces.modelinterface.b;
import com.hlib.sdk.plugin.v;

import java.util.HashMap;
import java.util.Map;

public class HgodSingle extends Hgod {
	public static final int SOUND_STATUS_ON = 1;
	public static final int SOUND_STATUS_OFF = 2;
	/** 另一个环境里有声音设置,请按照该环境的音量设置 */
	public static final int SOUND_STATUS_LAST_SET = 3;

	/**
	 * Returns at once; the "hgod" module charges later on sApiHandler's thread, and the listener
	 * gets the outcome.
	 */
	public static void purchase(final Activity activity,
			final SinglePayParams params, final HgodListener listener) {
		// params.getParams() supplies both the request and its extra field; the listener reaches
		// the module only through handlerFor.
		sApiHandler.post(new Runnable() {
			@Override
			public void run() {
				((AbstractCooperate) v.a((Context) null).a("hgod")).charge(activity,
						params.getParams(), params.getParams().extra, handlerFor(listener));
			}
		});
	}

	public static int getSoundStatus() {
		Log.i("HgodApi-Single", "getSoundStatus");
		// Any exception while looking up or querying "cm_ol" is swallowed and ends in
		// SOUND_STATUS_LAST_SET, the same as when e.a().q() is false.
		try {
			if (e.a().q()) {
				b wrapper = (b) v.a((Context) null).a("cm_ol");
				return wrapper.a() ? SOUND_STATUS_ON : SOUND_STATUS_OFF;
			}
		} catch (Exception e) {
		}
		return SOUND_STATUS_LAST_SET;
	}

	/** 退出游戏 */
	public static void showExitView(final Activity activity,
			final Map<String, Object> params, final HgodUserListener listener) {
		Log.i("HgodApi-Single", "showExitView");
		if (e.a().q()) {
			String operator = e.a().p();
			// Whatever the operator, the call always ends in Hgod.showExitView at the end of this
			// method.
			if (operator.equalsIgnoreCase("cm")) {
				v.a((Context) null).a("cm_ol");
			} else if (operator.equalsIgnoreCase("ct")) {
				v.a((Context) null).a("pay_ct_ol");
			}
		}
		Hgod.showExitView(activity, params, listener);
	}

	public static boolean isMoreGamePageSupported() {
		String operator = e.a().p();
		// Matching is case-sensitive, so "CM" gives false; a null operator makes the String switch
		// throw NullPointerException.
		switch (operator) {
		case "cm":
		case "ct":
			return true;
		default:
			return false;
		}
	}

	public static void showMoreGame(final Activity activity) {
		Log.i("HgodApi-Single", "showMoreGame");
		sApiHandler.post(new Runnable() {
			@Override
			public void run() {
				// Operators other than "cm" and "ct" fall through and do nothing, and any
				// exception is swallowed, so the caller gets no signal either way.
				try {
					String operator = e.a().p();
					switch (operator) {
					case "cm":
						v.a((Context) null).a("pay_cm_ol");
						return;
					case "ct":
						v.a((Context) null).a("pay_ct_ol");
						return;
					}
				} catch (Exception e) {
				}
			}
		});
	}

	public static boolean isOperator() {
		// Returns true when e.a().p() is null or empty, and false for any non-empty operator such
		// as "cm".
		return TextUtils.isEmpty(e.a().p());
	}

	public static boolean isCooperateChannel() {
		// Example: channel "hgod" with operator "CU" gives true, channel "hgod" with "cm" gives
		// false, and any other channel gives true whatever the operator.
		boolean isCooperate = !e.a().n().equals("hgod");
		String operator = e.a().p();
		if (!isCooperate) {
			return operator.equalsIgnoreCase("cu");
		}
		return isCooperate;
	}

	public static void login(final String openid, final String nickName,
			final Map<String, Object> extraInfo) {
		Log.i("HgodApi-Single", "login");
		sApiHandler.post(new Runnable() {
			@Override
			public void run() {
				Map<String, Object> p = new HashMap<String, Object>();
				p.put("type", "game");
				p.put("openid", openid);
				p.put("nickname", nickName);
				if (extraInfo != null) {
					// extraInfo is merged last, so its keys overwrite the fixed ones; an extra
					// "type" of "x" replaces "game".
					p.putAll(extraInfo);
				}
				((AbstractCooperate) v.a((Context) null).a(e.a().n())).onLoginByThird(p);
			}
		});

	}

	public static void backgroundLogin(final Map<String, Object> extraInfo) {
		Log.i("HgodApi-Single", "backgroundLogin");
		sApiHandler.post(new Runnable() {
			@Override
			public void run() {
				a wrapper = (a) v.a((Context) null).a("basic_service");
				// extraInfo goes through unchanged, including null.
				wrapper.backgroundLogin(extraInfo);
			}
		});
	}
}
