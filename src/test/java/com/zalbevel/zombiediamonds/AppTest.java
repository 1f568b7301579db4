/*
 * Robolectric tests check that the app's manifest entries, generated resource ID classes and ad
 * view attributes resolve against the packaged resources. Each test reads only the application
 * context from the Robolectric runtime, so the tests can run in any order.
 */
package com.zalbevel.zombiediamonds;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void hostLoadsTheApp() throws Exception {
		// GET_META_DATA is needed to fill info.metaData, which the version check below reads.
		ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.zalbevel.zombiediamonds", PackageManager.GET_META_DATA);
		assertEquals(R.string.app_name, info.labelRes);
		assertEquals(R.drawable.app_icon, info.icon);
		assertEquals(R.drawable.app_banner, info.banner);
		assertEquals(R.style.UnityThemeSelector, info.theme);
		assertEquals(8487000, info.metaData.getInt("com.google.android.gms.version"));
	}

	@Test
	public void bothRClassesNameTheirResources() throws Exception {
		Resources res = context.getResources();
		// Each field of each nested R type must map back to a resource of that type and name;
		// styleable is skipped because its fields hold arrays and indices, not resource IDs.
		for (Class<?> r : new Class<?>[] { R.class, com.google.unity.mediation.AppLovin.R.class })
			for (Class<?> type : r.getClasses())
				if (!type.getSimpleName().equals("styleable"))
					for (Field field : type.getFields()) {
						int id = field.getInt(null);
						assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
						// R field names turn dots into underscores, hence the replace before
						// comparing.
						assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
					}
		assertEquals("zombiediamonds", res.getString(R.string.app_name));
	}

	@Test
	public void adViewReadsItsAttributes() {
		TypedArray attrs = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
				.addAttribute(R.attr.adSize, "BANNER").addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
		assertEquals("BANNER", attrs.getString(R.styleable.AdsAttrs_adSize));
		assertEquals("unit", attrs.getString(R.styleable.AdsAttrs_adUnitId));
		// adSizes was never added to the attribute set, so no value resolves and getString yields
		// null.
		assertNull(attrs.getString(R.styleable.AdsAttrs_adSizes));
	}
}
