/*
 * Holds 18 int constants, valued 0x7f100000 through 0x7f100011, rising by one in alphabetical name
 * order. Their third byte, 10, differs from the 01 and 0e used in the other two constant classes,
 * so no value here repeats one there.
 */
package com.zaltelor.mobile.drawable4;

public final class NavGraphRes {
  public static final int account_graph = 0x7f100000;

  public static final int first_credit_card_graph = 0x7f100001;

  public static final int marketing_opt_in_graph = 0x7f100002;

  public static final int mobile_navigation = 0x7f100003;

  public static final int nav_graph = 0x7f100004;

  public static final int open_banking_graph = 0x7f100005;

  public static final int plan_graph = 0x7f100006;

  public static final int reminders_graph = 0x7f100007;

  public static final int report_account_graph = 0x7f100008;

  public static final int resolve_faq_graph = 0x7f100009;

  /**
   * resolve_lender_faq (0x7f10000a) and resolve_lenders_faq (0x7f10000b) differ by one letter but
   * hold different values.
   */
  public static final int resolve_lender_faq_graph = 0x7f10000a;

  public static final int resolve_lenders_faq_graph = 0x7f10000b;

  public static final int terms_opt_in_graph = 0x7f10000c;

  public static final int user_intent_capture_graph = 0x7f10000d;

  public static final int user_questions_question = 0x7f10000e;

  public static final int user_questions_quiz = 0x7f10000f;

  public static final int webdoc_graph = 0x7f100010;

  public static final int webview_graph = 0x7f100011;
}
