/*
 * Robolectric tests check that generated resource IDs match what the package manager reads from
 * the manifest, that ad attributes resolve through the AdsAttrs styleable, and that resources can
 * be looked up by name at runtime.
 */
package com.selleto.elfvsmonster;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void launcherSeesManifestResources() throws Exception {
		// GET_META_DATA is required; without it metaData is null and the last assertion would
		// throw.
		var info = context.getPackageManager()
				.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		assertEquals(R.string.app_name, info.labelRes);
		assertEquals(R.drawable.app_icon, info.icon);
		assertEquals(R.drawable.app_banner, info.banner);
		assertEquals(R.style.UnityThemeSelector, info.theme);
		assertEquals(context.getResources().getInteger(R.integer.google_play_services_version),
				info.metaData.getInt("com.google.android.gms.version"));
	}

	@Test
	public void adViewReadsItsAttributes() {
		var attrs = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
				.addAttribute(R.attr.adSize, "BANNER").addAttribute(R.attr.adUnitId, "unit-1").build(),
				R.styleable.AdsAttrs);
		assertEquals("BANNER", attrs.getString(R.styleable.AdsAttrs_adSize));
		assertEquals("unit-1", attrs.getString(R.styleable.AdsAttrs_adUnitId));
		// adSizes was not added to the attribute set, so it reads back as null.
		assertNull(attrs.getString(R.styleable.AdsAttrs_adSizes));
	}

	@Test
	public void unlistedEntriesAreFoundByName() {
		int[] strings = {R.string.s1, R.string.s2, R.string.s3, R.string.s4, R.string.s5, R.string.s6, R.string.s7};
		for (int i = 0; i < strings.length; i++) {
			// Index i maps to name "s" + (i + 1), so i = 0 checks "s1" and i = 6 checks "s7".
			assertEquals(strings[i], id("string", "s" + (i + 1)));
		}
		assertEquals(R.string.common_google_play_services_unknown_issue,
				id("string", "common_google_play_services_unknown_issue"));
		// The lookup name keeps the dot, while the R field turns it into an underscore.
		assertEquals(R.style.Theme_IAPTheme, id("style", "Theme.IAPTheme"));
		assertEquals(R.attr.adSize, id("attr", "adSize"));
		assertEquals(R.attr.adSizes, id("attr", "adSizes"));
	}

	/**
	 * getIdentifier returns 0 when nothing matches, so a missing resource fails the equality
	 * check.
	 */
	private int id(String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
