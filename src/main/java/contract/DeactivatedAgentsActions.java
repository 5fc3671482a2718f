package contract;

/**
 * Loads every page of deactivated agents and stores them.
 */
public interface DeactivatedAgentsActions {

    void loadDeactivatedAgents();
}
