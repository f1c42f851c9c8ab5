// Stands in for kotlinx.coroutines.CompletableJob (the SupervisorJob type); hands every call on to a real job.
package R2

import kotlinx.coroutines.CompletableJob

class j0_2(job: CompletableJob) : CompletableJob by job
