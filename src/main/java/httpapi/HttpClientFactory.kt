package httpapi

/**
 * Makes legacy HTTP clients; NetworkModule.provideHttpClientFactory hands it out.
 */
interface HttpClientFactory
