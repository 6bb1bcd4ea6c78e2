package app.mapper

/** Marks the DTO-to-model converters. */
interface Mapper
