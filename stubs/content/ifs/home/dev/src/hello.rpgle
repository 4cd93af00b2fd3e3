**free
