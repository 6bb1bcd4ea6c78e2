package app.modules

/** The module configurator screen's state (whether it is busy). */
typealias ModulesState = ConfiguratorState
