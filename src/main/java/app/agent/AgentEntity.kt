package app.agent

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "agentEntity")
data class AgentEntity (
    @PrimaryKey(autoGenerate = true)
    val uid : Long?,

    @ColumnInfo(name = "id")
    val id: String?,

    @ColumnInfo(name = "name")
    val name: String?,

    @ColumnInfo(name = "email")
    val email: String?,

    @ColumnInfo(name = "isActive")
    val isActive: Boolean?,
    @ColumnInfo(name = "user_fk")
    val userFk: Long?

    )
