/*
 * Groups canned response view models under a folder id and name. Identity rests on id alone:
 * equals and hashCode ignore the name and the response list. Two folders with the same id
 * therefore match even if their contents differ. A folder can also stay in a hash set while
 * setCannedResponses swaps its list.
 */
package ticket.viewmodel;

import java.util.List;

public class CannedResponseFolder {
    private String id;
    private String name;
    private List<CannedResponseViewModel> cannedResponses;

    public CannedResponseFolder(String id, String name, List<CannedResponseViewModel> cannedResponses) {
        this.id = id;
        this.name = name;
        this.cannedResponses = cannedResponses;
    }

    public List<CannedResponseViewModel> getCannedResponses() {
        return cannedResponses;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCannedResponses(List<CannedResponseViewModel> cannedResponses) {
        this.cannedResponses = cannedResponses;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CannedResponseFolder that = (CannedResponseFolder) o;

        // A null id equals only another null id, and hashCode gives 0 for it, so the two methods
        // stay consistent.
        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CannedResponseFolderViewModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", cannedResponses=" + cannedResponses +
                '}';
    }
}
