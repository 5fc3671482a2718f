package app.events

import activity.Tracker
import heap.PageviewResolver
import heap.pageview.Pageview
import heap.pageview.SourceInfo
import java.util.Date

/**
 * Resolves the pageview info that a component transition event is attached to.
 */
internal suspend fun componentTransitionPageviewFetch(
  tracker: Tracker,
  recordingController: RecordingController,
  pageview: Pageview,
  source: SourceInfo?,
  date: Date?,
) = PageviewResolver.resolvePageview(
  consentState = tracker.getConsentState(),
  sourceStore = recordingController.getSourcesStore(),
  pageview = pageview,
  sourceSdkName = source?.getName(),
  date = date
)
