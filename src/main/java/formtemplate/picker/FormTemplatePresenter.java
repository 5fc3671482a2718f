/*
 * Drives the form template chooser screen. attachView first shows the initial listing, grouped by
 * workspace when ESM is enabled and the user has more than one workspace, and then sets up the
 * search subject. showTitle feeds typed text into that subject. After one quiet second,
 * performSearch either restores the initial listing for empty text or runs a template search for
 * the current module and shows the converted results. The search subject, the in-flight search and
 * the grouped list are state shared by these paths.
 */
package formtemplate.picker;

import android.util.Pair;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import com.talnero.helpdesk.domain.formtemplate.interactor.FormTemplateInteractor;
import com.talnero.helpdesk.domain.formtemplate.model.FormTemplate;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import account.ModuleType2;
import account.Option;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.user.data.model.account.Workspace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.logging.Logger2;

import app.formfield.ModuleTypeMapper;

import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;

import app.text.StringUtils;

import app.contract2.FormView;
import app.formtemplate.converter.FormTemplateConverter;
import app.presenter.ErrorView;
import app.templates.AccessibleFormTemplatesConverter;
import app.templates.FormTemplateItemViewModel;
import com.talnero.helpdesk.ui.user.formtemplate.FormTemplateChooserView;

public class FormTemplatePresenter extends BaseAccountPresenter<FormTemplateChooserView>
        implements FormView {
    private static final String TAG = FormTemplatePresenter.class.getName();
    private FormTemplateInteractor formTemplateInteractor;
    private ModuleType2 moduleSource;
    /**
     * Created in subscribeToSearch, so showTitle throws NullPointerException unless attachView has
     * already run.
     */
    private PublishSubject<String> searchSubject;
    /**
     * The search currently in flight, disposed when newer search text arrives.
     */
    private Disposable searchDisposable;
    private AccessibleFormTemplatesConverter workspaceData;
    /**
     * Starts empty and is filled in showInitialTemplates when the grouped listing is shown. While it
     * stays empty, clearing the search falls back to the flat, ungrouped list.
     */
    private List<Pair<Option, List<FormTemplateItemViewModel>>> groupedTemplates = new ArrayList<>();
    private FormTemplateConverter formTemplateMapper;

    public FormTemplatePresenter(
        UserInteractor userInteractor,
        FormTemplateInteractor formTemplateInteractor,
        FormTemplateConverter formTemplateMapper,
        ModuleType2 moduleSource,
        AccessibleFormTemplatesConverter workspaceData
    ) {
        super(userInteractor);
        this.moduleSource = moduleSource;
        this.workspaceData = workspaceData;
        this.formTemplateInteractor = formTemplateInteractor;
        this.formTemplateMapper = formTemplateMapper;
    }

    // Search text is debounced by one second before a search runs
    private void subscribeToSearch() {
        searchSubject = PublishSubject.create();
        Disposable disposable = searchSubject.debounce(1000L, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.mainThreadScheduler())
            .subscribe(
                this::performSearch,
                FormTemplatePresenter::logError
            );
        // Registering with disposables releases this subscription together with the
        // presenter's other subscriptions.
        disposables.add(disposable);
    }

    /**
     * Groups the accessible templates by workspace id, keeping each group in the order
     * getAllAccTemplates returns; templates with an empty workspace id are left out, and recently
     * used ones are not grouped. For example, A(w1), B(w2), C(w1) and D with no id give w1: A, C
     * and w2: B. Groups come from a HashMap, so their order is not fixed, and a workspace id
     * missing from the user's workspaces gets a null name in its Option.
     */
    private List<Pair<Option, List<FormTemplateItemViewModel>>> groupTemplatesByWorkspace(AccessibleFormTemplatesConverter workspaceData) {
        HashMap<String, String> workspaceMap = buildWorkspaceNameMap();

        Map<String, List<FormTemplateItemViewModel>> groupedTemplates = new HashMap<>();

        for (FormTemplateItemViewModel template : workspaceData.getAllAccTemplates()) {
            if (StringUtils.isNotEmpty(template.getWorkspaceId())) {
                if (!groupedTemplates.containsKey(template.getWorkspaceId())) {
                    List<FormTemplateItemViewModel> firstGroupedTemplate = new ArrayList<>();
                    firstGroupedTemplate.add(template);
                    groupedTemplates.put(template.getWorkspaceId(), firstGroupedTemplate);
                } else {
                    List<FormTemplateItemViewModel> workspaceTemplates = groupedTemplates.get(template.getWorkspaceId());
                    if (workspaceTemplates != null) {
                        workspaceTemplates.add(template);
                    }
                }
            }
        }

        List<Pair<Option, List<FormTemplateItemViewModel>>> result = new ArrayList<>();

        if (!groupedTemplates.isEmpty()) {
            for (Map.Entry<String, List<FormTemplateItemViewModel>> entry : groupedTemplates.entrySet()) {
                String workspaceId = entry.getKey();
                result.add(new Pair<>(new Option(workspaceMap.get(workspaceId), workspaceId), entry.getValue()));
            }
        }

        return result;
    }

    private HashMap<String, String> buildWorkspaceNameMap() {
        List<Workspace> workspaces = userInteractor.getWorkspaces();

        HashMap<String, String> workspaceNamesMap = new HashMap<>();
        for (Workspace workspace : workspaces) {
            // If two workspaces share an id, the later one's name wins.
            workspaceNamesMap.put(workspace.getId(), workspace.getName());
        }

        return workspaceNamesMap;
    }

    private void performSearch(String title) {
        if (view != null) {
            // Disposing the earlier search stops its results from arriving after those of the
            // newer text.
            if (searchDisposable != null) {
                searchDisposable.dispose();
            }
            if (title.isEmpty()) {
                // Empty text restores whichever listing showInitialTemplates chose, using the
                // grouped list when it was filled.
                if (!groupedTemplates.isEmpty()) {
                    view.onTemplatesRefreshed(workspaceData.getRecentlyUsedTemplates(), groupedTemplates);
                } else {
                    view.showTemplates(workspaceData.getRecentlyUsedTemplates(), workspaceData.getAllAccTemplates());
                }
            } else {
                ModuleType moduleType = ModuleTypeMapper.toModuleType(moduleSource);
                // When the module has no ModuleType, nothing is cleared or shown and no search
                // runs.
                if (moduleType != null) {
                    view.showLoading();
                    view.clearTemplates();
                    // Each found template is converted separately. flatMapSingle merges the
                    // conversions as they finish, so the order can follow completion rather than
                    // search order, and toList emits once all conversions are done.
                    searchDisposable = ((Single<List<FormTemplate>>) formTemplateInteractor.searchTemplates(moduleType, title))
                        .toObservable()
                        .concatMapIterable(x -> x)
                        .flatMapSingle(formTemplateMapper::convert)
                        .toList()
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(this::showSearchResults, this::showSearchError);
                    // Added to disposables so it is released along with the other subscriptions.
                    disposables.add(searchDisposable);
                }
            }
        }
    }

    private void showSearchError(Throwable error) {
        if (view != null) {
            view.hideLoading();
            handleError(error, ErrorDisplay.Message);
        }
    }

    private static void logError(Throwable err) {
        Logger2.error(TAG, err);
    }

    private void showSearchResults(List<FormTemplateItemViewModel> formTemplates) {
        if (view != null) {
            view.hideLoading();
            // A user with no workspaces gets the results in the flat layout, with an empty
            // recently used list.
            if (!userInteractor.getWorkspaces().isEmpty()) {
                view.showSearchResults(formTemplates);
            } else {
                view.showTemplates(new ArrayList<>(), formTemplates);
            }
        }
    }

    @Override
    public void showTitle(String title) {
        searchSubject.onNext(title);
    }

    @Override
    public void showItems(FormTemplateItemViewModel item) {
        if (view != null) {
            view.onTemplateChosen(item);
        }
    }

    @Override
    public void attachView(ErrorView view) {
        // The initial listing is shown before searching is set up, so groupedTemplates is filled
        // before any search text can be handled.
        super.attachView(view);
        showInitialTemplates();
        subscribeToSearch();
    }

    private void showInitialTemplates() {
        if (view != null) {
            // Reset on every call, so a grouped list from an earlier attach is not reused when the
            // flat layout is chosen.
            groupedTemplates = new ArrayList<>();
            if (userInteractor.isESMEnabled() && !userInteractor.hasSingleWorkspace()) {
                groupedTemplates = groupTemplatesByWorkspace(workspaceData);
                view.onTemplatesRefreshed(workspaceData.getRecentlyUsedTemplates(), groupedTemplates);
            } else {
                view.showTemplates(workspaceData.getRecentlyUsedTemplates(), workspaceData.getAllAccTemplates());
            }
            // The search field appears only above ten templates: 4 recent plus 7 others makes 11
            // and shows it, while exactly 10 hides it.
            int totalAccessibleTemplates = workspaceData.getRecentlyUsedTemplates().size() + workspaceData.getAllAccTemplates().size();
            if (totalAccessibleTemplates > 10) {
                view.showSearchView();
            } else {
                view.hideSearchView();
            }
        }
    }
}
