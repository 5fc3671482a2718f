package app.list;

import java.util.List;

import views.ResultsView;

/**
 * Presenter of the file picking flow: the permission result, the picked files and the cancelled
 * or failed steps.
 */
public interface ListScreen {
   void onFilesPicked(List items);

   void attachView(ResultsView resultsView);

   void onNoPickerApp();

   void onPickCancelled();

   void dispose();

   void onPermissionResult(boolean isGranted);

   void onPermissionCancelled();
}
