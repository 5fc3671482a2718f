/*
 * Holds a task's detail fields as mutable properties, all with defaults, so an empty instance can
 * be built and filled in later. It gets value semantics by hand through equals, hashCode and
 * toString over all twenty properties. Because the properties are var, the hash changes whenever a
 * field changes. An instance must not be mutated while it is a key in a hash-based map or set.
 */
package task.list.model

import com.talnero.helpdesk.domain.task.model.v2.TaskAgentApiModel
import com.talnero.helpdesk.domain.task.model.v2.TaskGroupApiModel
import java.time.ZonedDateTime
import java.util.ArrayList

/**
 * Non-null strings default to empty and flags to false. The item list starts as an empty list
 * rather than null, though it may later be set to null.
 */
class TaskDetailsFieldsViewModel(
    var id: String = "",
    var title: String = "",
    var description: String? = null,
    var createdAt: String = "",
    var closedAt: String? = null,
    var status: String = "",
    var isEditable: Boolean = false,
    var isOlaPaused: Boolean = false,
    var isDeleted: Boolean = false,
    var isCompleted: Boolean = false,
    var humanDisplayId: String = "",
    var workSpaceId: String? = null,
    var taskableDisplayId: String = "",
    var taskableType: String = "",
    var agent: TaskAgentApiModel? = null,
    var group: TaskGroupApiModel? = null,
    var parentStatusId: String? = null,
    var isArchived: Boolean = false,
    var olaStoppedAt: ZonedDateTime? = null,
    var taskFieldItemsModel: ArrayList<TaskDetailItem>? = ArrayList()
) {
    /**
     * Compares property by property and returns false at the first difference. Agent, group and
     * the item list are compared with their own equals, so nested content counts only as far as
     * those types define it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskDetailsFieldsViewModel) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (createdAt != other.createdAt) return false
        if (closedAt != other.closedAt) return false
        if (status != other.status) return false
        if (isEditable != other.isEditable) return false
        if (isOlaPaused != other.isOlaPaused) return false
        if (isDeleted != other.isDeleted) return false
        if (isCompleted != other.isCompleted) return false
        if (humanDisplayId != other.humanDisplayId) return false
        if (workSpaceId != other.workSpaceId) return false
        if (taskableDisplayId != other.taskableDisplayId) return false
        if (taskableType != other.taskableType) return false
        if (agent != other.agent) return false
        if (group != other.group) return false
        if (parentStatusId != other.parentStatusId) return false
        if (isArchived != other.isArchived) return false
        // ZonedDateTime equality also requires the same zone, so the same instant held in two
        // zones counts as different.
        if (olaStoppedAt != other.olaStoppedAt) return false
        // Lists match only with equal items in the same order; a null list equals only another
        // null list.
        if (taskFieldItemsModel != other.taskFieldItemsModel) return false
        return true
    }

    /**
     * Starts from id's hash, then for each further property multiplies by 31 and adds its hash, in
     * the same order as equals. After two steps, for example, the result is 31 * id.hashCode() +
     * title.hashCode().
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (closedAt?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        // Boolean hashes are 1231 for true and 1237 for false, so each flag adds a nonzero amount
        // either way.
        result = 31 * result + isEditable.hashCode()
        result = 31 * result + isOlaPaused.hashCode()
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + isCompleted.hashCode()
        result = 31 * result + humanDisplayId.hashCode()
        result = 31 * result + (workSpaceId?.hashCode() ?: 0)
        result = 31 * result + taskableDisplayId.hashCode()
        result = 31 * result + taskableType.hashCode()
        result = 31 * result + (agent?.hashCode() ?: 0)
        result = 31 * result + (group?.hashCode() ?: 0)
        result = 31 * result + (parentStatusId?.hashCode() ?: 0)
        result = 31 * result + isArchived.hashCode()
        result = 31 * result + (olaStoppedAt?.hashCode() ?: 0)
        // The list's hash mixes in every item's hash, so adding or editing an item changes the
        // result.
        result = 31 * result + (taskFieldItemsModel?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, including the whole item list through its own toString, so the output
     * grows with the number of items.
     */
    override fun toString(): String {
        return "TaskDetailsFieldsViewModel(id=$id, title=$title, " +
                "description=$description, createdAt=$createdAt, " +
                "closedAt=$closedAt, status=$status, isEditable=$isEditable, " +
                "isOlaPaused=$isOlaPaused, isDeleted=$isDeleted, " +
                "isCompleted=$isCompleted, humanDisplayId=$humanDisplayId, " +
                "workSpaceId=$workSpaceId, taskableDisplayId=$taskableDisplayId, " +
                "taskableType=$taskableType, agent=$agent, group=$group, " +
                "parentStatusId=$parentStatusId, isArchived=$isArchived, " +
                "olaStoppedAt=$olaStoppedAt, " +
                "taskFieldItemsModel=$taskFieldItemsModel)"
    }
}
