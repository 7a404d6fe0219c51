/*
 * Returns true when owner.isParent is a Number equal to 1 or Boolean true.
 */
package allocation.process

class FlagChecker(private val owner: AuditDTOResponse) : () -> Boolean {
    override fun invoke(): Boolean {
        val value = owner.isParent
        return (value is Number && value.toInt() == 1) || (value is Boolean && value == true)
    }
}
