/*
 * Holds seven named int constants. Three are blank finals assigned in the static block, and the
 * values rise with the alphabetical names, from 2131820544 to 2131820560.
 */
package com.zaltelor.mobile.res;

public final class StringRes {
	public static final int days_ago = 2131820544;
	public static final int hours_ago = 2131820548;
	public static final int lender_account;
	public static final int minutes_ago = 2131820550;
	public static final int missed_payments;
	public static final int mtrl_badge_content_description = 2131820553;
	public static final int resolve_lenders;

	// Assigned at class initialization, so these are not compile-time constants
	static {
		lender_account = 2131820549;
		missed_payments = 2131820551;
		resolve_lenders = 2131820560;
	}
}
