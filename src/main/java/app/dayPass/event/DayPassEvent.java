/*
 * Models the day-pass flow's events as one marker interface with four stateless cases: proceeding
 * to consume a day pass, cancelling that, acknowledging that no day pass is available, and an
 * unknown case. Each case is a final class with a private constructor and a public INSTANCE, so
 * callers use the shared instance instead of creating new ones. Code that receives a DayPassEvent
 * can tell the cases apart with instanceof checks or by comparing against the INSTANCE fields.
 */
package app.dayPass.event;

public interface DayPassEvent {
    final class OnProceedClickedToConsumeDayPass implements DayPassEvent {
        public static final OnProceedClickedToConsumeDayPass INSTANCE = new OnProceedClickedToConsumeDayPass();

        private OnProceedClickedToConsumeDayPass() {
        }

        /**
         * Any two instances of this class compare equal because the class carries no state; the
         * private constructor leaves INSTANCE as the only one anyway.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof OnProceedClickedToConsumeDayPass)) {
                return false;
            }

            return true;
        }

        public String toString() {
            return "OnProceedClickedToConsumeDayPass";
        }

        @Override
        public int hashCode() {
            // A fixed constant keeps hashCode consistent with equals, which treats every instance
            // of the class as equal.
            return -693745234;
        }
    }

    final class OnCancelClickedToConsumeDayPass implements DayPassEvent {
        public static final OnCancelClickedToConsumeDayPass INSTANCE = new OnCancelClickedToConsumeDayPass();

        private OnCancelClickedToConsumeDayPass() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof OnCancelClickedToConsumeDayPass)) {
                return false;
            }

            return true;
        }

        public String toString() {
            return "OnCancelClickedToConsumeDayPass";
        }

        @Override
        public int hashCode() {
            return 540894320;
        }
    }

    final class OnDayPassNotAvailableAcknowledged implements DayPassEvent {
        public static final OnDayPassNotAvailableAcknowledged INSTANCE = new OnDayPassNotAvailableAcknowledged();

        private OnDayPassNotAvailableAcknowledged() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof OnDayPassNotAvailableAcknowledged)) {
                return false;
            }

            return true;
        }

        public String toString() {
            return "OnDayPassNotAvailableAcknowledged";
        }

        @Override
        public int hashCode() {
            return 1560058690;
        }
    }

    /**
     * Unlike the other three cases, this one keeps Object's identity equals, hashCode and
     * toString; equality still matches only INSTANCE because the private constructor allows no
     * other instance.
     */
    final class OnDayPassUnknown implements DayPassEvent {
        public static final OnDayPassUnknown INSTANCE = new OnDayPassUnknown();

        private OnDayPassUnknown() {
        }
    }
}
