package s3

/** app.step.DriverStep under the name the instance provider uses. */
typealias DriverStep = app.step.DriverStep
