package release;

/**
 * A parent of app.home.component.HomeComponent; no caller reaches a member of it.
 */
public interface ReleaseComponent {
}
