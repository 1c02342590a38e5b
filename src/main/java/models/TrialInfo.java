/*
 * Whether a trial is available to the user, and for how many days.
 */
package models;

public final class TrialInfo {
    public final boolean isAvailable;
    public final int trialPeriodDays;

    public TrialInfo(boolean isAvailable, int trialPeriodDays) {
        this.isAvailable = isAvailable;
        this.trialPeriodDays = trialPeriodDays;
    }
}
