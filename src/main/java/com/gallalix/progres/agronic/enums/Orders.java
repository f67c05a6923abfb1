/*
 * Gives each order constant a fixed integer code through getValue. The codes fall in groups: 1 to
 * 5, 10 to 15, 20 to 22, 30 to 31, 40 to 42 and 50 to 55.
 */
package com.gallalix.progres.agronic.enums;

public enum Orders {
    PLOT_EQUIP_FORA_SERVEI(0x0001),
    PLOT_EQUIP_STOP(0x0002),
    PLOT_EQUIP_RELLOTGE(0x0003),
    PLOT_EQUIP_FINALIZAR_PAROS(0x0004),
    /**
     * Shares code 0x0004 with PLOT_EQUIP_FINALIZAR_PAROS, so the code alone cannot tell the two
     * apart.
     */
    PLOT_EQUIP_FINALIZAR_RIEGO_APLAZADO(0x0004),
    BIT_PARAR_ALARMA(0x0005),
    SECTOR_RUNNING(0x0014),
    SECTOR_STOP(0x0015),
    SECTOR_AUTOMATIC(0x0016),
    PROGRAM_OUT_SERVICE(0x000A),
    PROGRAM_INIT(0x000B),
    PROGRAM_STOP(0x000C),
    PROGRAM_MANUAL_SUSPEND(0x000D),
    PROGRAM_MANUAL_FRECUENCIA(0x000E),
    PROGRAM_MANUAL_ACTIVATIONS(0x000F),
    /**
     * Shares code 0x000F with PROGRAM_MANUAL_ACTIVATIONS.
     */
    PROGRAM_MANUAL_TIME_BETWEEN_ACTIVATIONS(0x000F),
    OR_COND_FORA_SERVEI(0x001E),
    OR_COND_PARO_DEFINITIU(0x001F),
    NEBU_MANUAL_MARXA(0x0028),
    NEBU_MANUAL_PARO(0x0029),
    NEBU_MANUAL_AUTOMATIC(0x002A),

    PIVOT_FORA_SERVEI(0x0032),
    PIVOT_INICI(0x0033),
    PIVOT_PARO(0x0034),
    PIVOT_MANUAL_PARO(0x0035),
    PIVOT_MANUAL_MARXA(0x0036),
    PIVOT_MANUAL_AUTOMATIC(0x0037);

    private final int value;

    Orders(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
