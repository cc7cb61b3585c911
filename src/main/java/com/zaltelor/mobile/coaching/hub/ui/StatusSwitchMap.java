package com.zaltelor.mobile.coaching.hub.ui;

/**
 * The status switch map assigns case indices from 1 upward, so any status not listed keeps the
 * array default of 0 and falls to the default branch of a switch.
 */
public final class StatusSwitchMap {
   // Maps each status ordinal to the case index used by switch statements over it.
   public static final int[] $SwitchMap$com$clearscore$mobile$coaching$hub$ui$HubItem$Status = new int[HubItem.Status.values().length];

   static {
      $SwitchMap$com$clearscore$mobile$coaching$hub$ui$HubItem$Status[HubItem.Status.IN_PROGRESS.ordinal()] = 1;
      $SwitchMap$com$clearscore$mobile$coaching$hub$ui$HubItem$Status[HubItem.Status.COMPLETED.ordinal()] = 2;
      $SwitchMap$com$clearscore$mobile$coaching$hub$ui$HubItem$Status[HubItem.Status.RECOMMENDED.ordinal()] = 3;
      $SwitchMap$com$clearscore$mobile$coaching$hub$ui$HubItem$Status[HubItem.Status.DISCOVER.ordinal()] = 4;
   }
}
