package holder;

import account.SolutionDetailViewModel;

/**
 * Hands the content to show from the caller of PreviewContentActivity to the activity, which
 * reads it once and clears it.
 */
public class PreviewContentHolder {

    private static final PreviewContentHolder INSTANCE = new PreviewContentHolder();

    private SolutionDetailViewModel content;

    public static PreviewContentHolder getInstance() {
        return INSTANCE;
    }

    public SolutionDetailViewModel getContent() {
        return content;
    }

    public void setContent(SolutionDetailViewModel content) {
        this.content = content;
    }
}
