/*
 * Represents one to-do entry that can hold a ticket, a change and a task together, all fixed at
 * construction. getType classifies the entry by which of the three references is non-null, and the
 * nested Type enum gives each kind a string name.
 */
package com.talnero.helpdesk.domain.todo.model;

import com.talnero.helpdesk.domain.change.model.Change;
import com.talnero.helpdesk.domain.task.model.Task;
import com.talnero.helpdesk.domain.ticket.model.Ticket;

public class Todo {

    private final Ticket helpdesk_ticket;
    private final Change change;
    private final Task it_task;

    /**
     * No argument is checked, so any or all of the three may be null.
     */
    public Todo(Ticket helpdesk_ticket, Change change, Task it_task) {
        this.helpdesk_ticket = helpdesk_ticket;
        this.change = change;
        this.it_task = it_task;
    }

    public Change getChange() {
        return this.change;
    }

    public Task getTask() {
        return this.it_task;
    }

    public Ticket getTicket() {
        return this.helpdesk_ticket;
    }

    /**
     * Checks run in the order task, then change, then ticket. An entry holding both a task and a
     * change reports TASK, and one with all three null still reports TICKET.
     */
    public Type getType() {
        if (it_task != null) {
            return Type.TASK;
        }

        if (change != null) {
            return Type.CHANGE;
        }

        return Type.TICKET;
    }

    @Override
    public String toString() {
        return "Todo{" +
                "helpdesk_ticket=" + helpdesk_ticket +
                ", change=" + change +
                ", it_task=" + it_task +
                '}';
    }

    public enum Type {
        TICKET("TICKET"),
        CHANGE("CHANGE"),
        TASK("TASK");

        private String name;

        /**
         * Each constant passes its own spelling, so getName on CHANGE returns "CHANGE".
         */
        Type(String typeName) {
            this.name = typeName;
        }

        public String getName() {
            return name;
        }
    }
}
