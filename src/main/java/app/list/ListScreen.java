package app.list;

import java.util.List;

import views.ResultsView;

/**
 * States a list screen can show; implementers decide how they combine.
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
