package app.mapper

/** The DTO mapper under the name the repository module binds it with. */
typealias DtoMapperImpl = DtoMapper
