/*
 * Robolectric tests for AdDao's ad records in SQLite. Every record is tied to Consts.CUR_USERNAME,
 * so the tests switch that static to show one user's counts and states kept apart from another's.
 */
package com.solnevio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.solnevio.sdk.bean.AdPopBean;
import com.solnevio.sdk.utils.AdDao;
import com.solnevio.sdk.utils.AdHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdDaoTest {
	private Context context;
	private AdDao dao;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// Set before each test, since the static user name carries over from earlier tests and
		// scopes every dao call.
		Consts.CUR_USERNAME = "alice";
		dao = new AdDao(context);
	}

	@Test
	public void keepsAdRecordsOfTheUser() {
		AdPopBean ad = ad("7");
		assertTrue(dao.add(ad));
		assertEquals(1, dao.queryExist("7"));
		AdPopBean got = dao.query().get(0);
		assertEquals(List.of(ad.id, ad.url, ad.title, ad.titleIcon), List.of(got.id, got.url, got.title, got.titleIcon));
		// Sets the popup count to 2 with status 0, which queryPopCount then reads back.
		assertTrue(dao.updateStatus("7", 2, 0));
		assertEquals(2, dao.queryPopCount("7"));
	}

	/**
	 * Trace for alice: ad 1 has 4 popups, ad 2 has 5, and ad 3 is marked shown. Bob sees none of
	 * them, and his own ad 1 starts at 0 and leaves query() once shown. Back as alice, only ad 1
	 * is listed: ad 2 has reached five popups and ad 3 is shown.
	 */
	@Test
	public void queryKeepsThisUsersUnshownAdsUnderFivePopups() {
		for (String id : new String[] { "1", "2", "3" }) {
			dao.add(ad(id));
		}
		dao.updateStatus("1", 4, 0);
		dao.updateStatus("2", 5, 0);
		dao.updateStatus("3", 0, 1);
		Consts.CUR_USERNAME = "bob";
		assertEquals(0, dao.queryExist("2"));
		dao.add(ad("1"));
		assertEquals(0, dao.queryPopCount("1"));
		assertEquals(List.of("1"), ids(dao.query()));
		dao.updateStatus("1", 0, 1);
		assertEquals(List.of(), ids(dao.query()));
		Consts.CUR_USERNAME = "alice";
		assertEquals(4, dao.queryPopCount("1"));
		assertEquals(List.of("1"), ids(dao.query()));
	}

	@Test
	public void delOutDataDeletesAdsAddedTwoDaysAgo() {
		dao.add(ad("today"));
		SQLiteDatabase db = new AdHelper(context).getWritableDatabase();
		// The row is inserted directly so its addTime can be two days back, which add() cannot
		// set. delOutData must remove it and keep today's row.
		db.execSQL("insert into ad_data(userName, addTime, id, popupCount, status)"
				+ " values('alice', date('now','-2 day'), 'old', 0, 0)");
		db.close();
		assertEquals(1, dao.queryExist("old"));
		dao.delOutData();
		assertEquals(0, dao.queryExist("old"));
		assertEquals(1, dao.queryExist("today"));
	}

	private static AdPopBean ad(String id) {
		AdPopBean ad = new AdPopBean();
		ad.id = id;
		ad.url = "http://ad.example/" + id;
		ad.title = "title" + id;
		ad.titleIcon = "http://ad.example/icon" + id;
		return ad;
	}

	private static List<String> ids(ArrayList<AdPopBean> ads) {
		List<String> ids = new ArrayList<>();
		for (AdPopBean ad : ads) {
			ids.add(ad.id);
		}
		return ids;
	}
}
