/*
 * Mutable state for the solutions screen: a flag plus three lists holding all, draft and published
 * solutions. Setters store the given lists by reference and getters return them unchanged. Nothing
 * here keeps the three lists consistent with each other.
 */
package app.solutions.viewmodel;

import java.util.List;

public class SolutionsScreenViewModel {
    /**
     * Until its setter runs, the flag is false and each list is null, so readers must handle a
     * null list.
     */
    private boolean isShowDraftAndPublishedSolutions;
    private List allSolutions;
    private List draftSolutions;
    private List publishedSolutions;

    public List getAllSolutions() {
        return allSolutions;
    }

    public List getDraftSolutions() {
        return draftSolutions;
    }

    public List getPublishedSolutions() {
        return publishedSolutions;
    }

    public boolean isShowDraftAndPublishedSolutions() {
        return isShowDraftAndPublishedSolutions;
    }

    public void setAllSolutions(List allSolutions) {
        this.allSolutions = allSolutions;
    }

    public void setDraftSolutions(List draftSolutions) {
        this.draftSolutions = draftSolutions;
    }

    public void setPublishedSolutions(List publishedSolutions) {
        this.publishedSolutions = publishedSolutions;
    }

    public void setShowDraftAndPublishedSolutions(boolean showDraftAndPublishedSolutions) {
        isShowDraftAndPublishedSolutions = showDraftAndPublishedSolutions;
    }

    @Override
    public String toString() {
        return "SolutionsScreenViewModel{" +
                "isShowDraftAndPublishedSolutions=" + isShowDraftAndPublishedSolutions +
                ", allSolutions=" + allSolutions +
                ", draftSolutions=" + draftSolutions +
                ", publishedSolutions=" + publishedSolutions +
                '}';
    }
}
