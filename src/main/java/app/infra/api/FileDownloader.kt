package app.infra.api

/** Downloads files, as the DI container hands it out. */
interface FileDownloader
