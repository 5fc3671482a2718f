package review

/**
 * Posted on the event bus when the in-app review conditions are met; the open screen then asks
 * for the review.
 */
class AppReviewConditionsSatisfiedEvent
