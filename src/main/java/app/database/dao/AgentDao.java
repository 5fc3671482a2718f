/*
 * Declares agent storage operations: reading, inserting, deleting and looking up agents by their
 * owning user key.
 */
package app.database.dao;

import app.agent.AgentEntity;

import java.util.List;

import io.reactivex.Single;

public interface AgentDao {

    Single<List<AgentEntity>> observeByUserFk(long userFk);

    void insertAll(List<AgentEntity> agents);

    void deleteByUserFk(long userFk);

    AgentEntity getAgentByIdAndUserFk(String id, long userFk);
}
