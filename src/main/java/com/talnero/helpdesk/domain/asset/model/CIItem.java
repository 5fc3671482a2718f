/*
 * Holds the descriptive details of one configuration item, such as identifiers, type name,
 * business impact, user, location, department, agent, manager email, group and assignment time,
 * all as plain strings. Apart from the two-argument constructor and setWorkspaceId, no method here
 * assigns a field. Getters therefore return exactly what was stored, with no conversion or
 * defaults.
 */
package com.talnero.helpdesk.domain.asset.model;

public class CIItem
{

    private String agentName;
    private String assetTag;
    private String assignedOn;
    private String businessImpact;
    private String ciTypeName;
    private String departmentName;
    private String description;
    private String groupName;
    private String humanDisplayId;
    private String id;
    private String locationName;
    private String managedByEmail;
    private String name;
    private String usedBy;
    private String usedByEmail;
    private String workspaceId;

    /**
     * Leaves all sixteen fields null.
     */
    public CIItem()
    {
        super();
    }

    /**
     * Sets only id and name; the other fourteen fields stay null, so a getter such as getAssetTag
     * returns null on an item built this way.
     */
    public CIItem( String id, String name )
    {
        this.id = id;
        this.name = name;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getAgentName ()
    {
        return agentName;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getAssetTag ()
    {
        return assetTag;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getAssignedOn ()
    {
        // Returned as stored text; nothing here parses it into a date.
        return assignedOn;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getBusinessImpact ()
    {
        return businessImpact;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getCiTypeName ()
    {
        return ciTypeName;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getDepartmentName ()
    {
        return departmentName;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getDescription ()
    {
        return description;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getGroupName ()
    {
        return groupName;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getHumanDisplayId ()
    {
        return humanDisplayId;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getId ()
    {
        return id;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getLocationName ()
    {
        return locationName;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getManagedByEmail ()
    {
        return managedByEmail;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getName ()
    {
        return name;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getUsedBy ()
    {
        return usedBy;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getUsedByEmail ()
    {
        return usedByEmail;
    }

    /**
     * Returns a string.
     *
     * @return
     */
    public String getWorkspaceId ()
    {
        return workspaceId;
    }

    /**
     * workspaceId is the only field with a setter, so it can be attached to an item after
     * construction.
     */
    public void setWorkspaceId ( String workspaceId )
    {
        this.workspaceId = workspaceId;
    }

    @Override
    public String toString ()
    {
        // Each string is wrapped in single quotes, and a null field prints as 'null', which reads
        // the same as a field holding the text null; the output starts with id and name rather
        // than following the field order.
        return "CIItem{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", assetTag='" + assetTag + '\'' +
                ", humanDisplayId='" + humanDisplayId + '\'' +
                ", ciTypeName='" + ciTypeName + '\'' +
                ", businessImpact='" + businessImpact + '\'' +
                ", usedBy='" + usedBy + '\'' +
                ", locationName='" + locationName + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", agentName='" + agentName + '\'' +
                ", managedByEmail='" + managedByEmail + '\'' +
                ", groupName='" + groupName + '\'' +
                ", assignedOn='" + assignedOn + '\'' +
                '}';
    }
}
