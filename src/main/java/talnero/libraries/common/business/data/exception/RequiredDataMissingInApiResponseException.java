package talnero.libraries.common.business.data.exception;

public final class RequiredDataMissingInApiResponseException extends Exception {
    /**
     * One shared instance whose stack trace is recorded at construction, not where it is thrown.
     */
    public static final RequiredDataMissingInApiResponseException INSTANCE = new RequiredDataMissingInApiResponseException();

    private RequiredDataMissingInApiResponseException() {
        super();
    }
}
