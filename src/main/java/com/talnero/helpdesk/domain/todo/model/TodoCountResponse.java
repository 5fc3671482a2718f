package com.talnero.helpdesk.domain.todo.model;

public class TodoCountResponse {

    private TodoCount results;

    /**
     * Sums the three counts through the static accessors. For example, 3 tickets, 1 change and 2
     * tasks give 6. The sum is plain int addition, which wraps on overflow.
     */
    public int getTodoCount() {
        if (results == null) {
            return 0;
        }

        return TodoCount.getTicketCount(results) + TodoCount.getChangeCount(results) + TodoCount.getTaskCount(results);
    }

    @Override
    public String toString() {
        return "TodoCountResponse{" +
                "results=" + results +
                '}';
    }

    /**
     * Immutable in practice: its counts are set only by the constructor and have no setters.
     */
    public static class TodoCount {
        private int ticketCount;
        private int changeCount;
        private int taskCount;

        public TodoCount(int ticketCount, int changeCount, int taskCount) {
            this.ticketCount = ticketCount;
            this.changeCount = changeCount;
            this.taskCount = taskCount;
        }

        /**
         * These are static, package-private getters that take the instance as an argument, so only
         * code in this package can read the individual counts.
         */
        static int getChangeCount(TodoCount todoCount) {
            return todoCount.changeCount;
        }

        static int getTaskCount(TodoCount todoCount) {
            return todoCount.taskCount;
        }

        static int getTicketCount(TodoCount todoCount) {
            return todoCount.ticketCount;
        }

        @Override
        public String toString() {
            return "TodoCount{" +
                    "ticketCount=" + ticketCount +
                    ", changeCount=" + changeCount +
                    ", taskCount=" + taskCount +
                    '}';
        }
    }

}
