// Stand-in for Firebase JobDispatcher's JobParameters (com.firebase.jobdispatcher), not served on
// Maven Central: the job that a JobService is asked to run.
package com.firebase.jobdispatcher;

public interface JobParameters {
}
